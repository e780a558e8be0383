package io.bidmachine.analytics.internal.file;

import kotlin.coroutines.Continuation;

import io.bidmachine.analytics.ReaderConfig;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class FlagSupplier extends io.bidmachine.analytics.internal.reader.FlagSupplier {

    @Override
    public Object check(
            ReaderConfig.Rule rule,
            Continuation continuation
    ) {
        try {
            // Exceptions from fileFor propagate unchanged, the same as the missing-file case.
            File file = fileFor(rule);
            // A missing file is an error, not an empty fingerprint. The FileNotFoundException
            // reaches the caller unchecked through sneakyThrow.
            if (file.exists()) {
                // Fingerprint of the file: last modification time and size
                return file.lastModified() + "_" + file.length();
            } else
                throw new FileNotFoundException();
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing "throw" here only satisfies the compiler that
            // this path ends.
            throw sneakyThrow(throwable);
        }
    }

    public abstract File fileFor(ReaderConfig.Rule rule);

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
