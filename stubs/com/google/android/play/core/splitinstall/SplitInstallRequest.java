// Stand-in for Google Play Feature Delivery (com.google.android.play:feature-delivery, not on Maven
// Central): called members only. The dynamic modules are built into this app, so an install only
// records the module as installed and reports the usual session states.
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SplitInstallRequest {
    private final List<String> moduleNames;

    private SplitInstallRequest(List<String> moduleNames) {
        this.moduleNames = Collections.unmodifiableList(new ArrayList<>(moduleNames));
    }

    public List<String> getModuleNames() {
        return moduleNames;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<String> moduleNames = new ArrayList<>();

        public Builder addModule(String moduleName) {
            moduleNames.add(moduleName);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(moduleNames);
        }
    }
}
