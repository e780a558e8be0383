/*
 * Suspend lambda that runs one of three jobs chosen by kind. Kind 0 takes the received coroutine
 * scope and hands it two pointer-input tasks, one with the drag observer and one with the
 * selection object. Kind 1 edits a MutablePreferences: it sets the captured key to the captured
 * value, or removes the key when the value is null, then passes the result to
 * PreferenceStore.afterEdit. Kind 2 zips a directory into a file named by the captured suffix and
 * notifies a ZipResultListener. invoke always calls create and then invokeSuspend, so each call
 * runs on a fresh instance.
 */
package app.ui.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.datastore.preferences.core.MutablePreferences;

import archive.ZipHelper;
import listener.ZipResultListener;
import settings.PreferenceStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Not final because create stores the invocation argument here for kinds 0 and 1; kind 2 keeps
     * the source directory path here instead.
     */
    public Object path;
    public final Object input;
    public final Object observer;
    public final Object target;

    /**
     * Field meaning depends on kind: for kind 1, input is the value to store and observer is the
     * preference key.
     */
    public MultiTaskCoroutine(
            Object input,
            Object observer,
            Object target,
            kotlin.coroutines.Continuation completion,
            int kind
    ) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.observer = observer;
        this.target = target;
    }

    public MultiTaskCoroutine(
            String sourcePath,
            String outputDir,
            String fileName,
            ZipResultListener listener,
            kotlin.coroutines.Continuation completion
    ) {
        super(2, completion);
        // This constructor always sets kind 2, so any instance built here takes the default
        // branches.
        this.kind = 2;
        this.path = sourcePath;
        this.input = outputDir;
        this.observer = fileName;
        this.target = listener;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (kind) {
            case 0:
                MultiTaskCoroutine coroutine = new MultiTaskCoroutine(
                        (PointerInputScope) this.input,
                        (TextDragObserver) this.observer,
                        (androidx.compose.foundation.text.selection.m1_2) this.target,
                        completion,
                        0
                );
                // The received argument, used as a CoroutineScope in invokeSuspend, goes into path
                // on the new instance.
                coroutine.path = value;
                return coroutine;

            case 1:
                PreferenceStore outer = (PreferenceStore) this.target;
                MultiTaskCoroutine coroutine1 = new MultiTaskCoroutine(
                        this.input, this.observer, outer, completion, 1
                );
                coroutine1.path = value;
                return coroutine1;

            // Kind 2 ignores value and copies all four captured fields, including the source path.
            default:
                return new MultiTaskCoroutine(
                        (String) this.path,
                        (String) this.input,
                        (String) this.observer,
                        (ZipResultListener) this.target,
                        completion
                );
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:

                eo.a_2.e(result);
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.path;

                PointerInputScope pointerInput = (PointerInputScope) this.input;
                TextDragObserver dragObserver = (TextDragObserver) this.observer;
                androidx.compose.foundation.text.selection.m1_2 textSelection = (androidx.compose.foundation.text.selection.m1_2) this.target;

                // Both tasks receive the same scope and the same PointerInputScope, and each is
                // passed CoroutineStart.UNDISPATCHED.
                gp.x_2.u(
                        scope,
                        null,
                        kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                        new DragObserverTask(pointerInput, dragObserver, null, 0),
                        1
                );

                gp.x_2.u(
                        scope,
                        null,
                        kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                        new androidx.compose.foundation.text.selection.p_2(pointerInput, textSelection, null, 11),
                        1
                );

                return kotlin.Unit.INSTANCE;
            case 1:
                eo.a_2.e(result);
                MutablePreferences mutablePrefs = (MutablePreferences) this.path;

                androidx.datastore.preferences.core.Preferences.Key keyObj = (androidx.datastore.preferences.core.Preferences.Key) this.observer;
                Object value = this.input;
                PreferenceStore outerClass = (PreferenceStore) this.target;

                // A null value means deletion: the key is removed rather than set to null.
                if (value != null) {
                    mutablePrefs.getClass();
                    Intrinsics.checkNotNullParameter(keyObj, "key");
                    mutablePrefs.set(keyObj, value);
                } else {
                    mutablePrefs.getClass();
                    Intrinsics.checkNotNullParameter(keyObj, "key");
                    // Removal refuses to touch preferences that are already frozen and throws
                    // IllegalStateException instead.
                    if (PreferenceStore.isFrozen(mutablePrefs)) {
                        throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
                    }
                    mutablePrefs.remove(keyObj);
                }

                // Runs after the edit, whether the key was set or removed.
                PreferenceStore.afterEdit(outerClass, mutablePrefs);

                return kotlin.Unit.INSTANCE;
            default:

                eo.a_2.e(result);
                File file = new File((String) this.path);
                String childPath = (String) this.input;
                String suffix = (String) this.observer;
                ZipResultListener callback = (ZipResultListener) this.target;

                String zipFilePath;
                // TextUtils.isEmpty is true for null or empty, so either falls back to the
                // source's parent directory; in both branches ne.e_2.k receives a directory,
                // File.separator and the suffix.
                if (!TextUtils.isEmpty(childPath)) {
                    zipFilePath = ne.e_2.k(childPath, File.separator, suffix);
                } else {
                    zipFilePath = ne.e_2.k(
                            new File((String) this.path).getParent(),
                            File.separator,
                            suffix
                    );
                }
                androidx.appcompat.app.o mainThreadTask = null;
                // A missing source only posts a task built from the listener's context to the main
                // looper; execution still continues into the zip step below.
                if (!file.exists()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    mainThreadTask = new androidx.appcompat.app.o((Context) callback.context, 6);
                    handler.post(mainThreadTask);
                }
                ZipOutputStream zipOutputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    File zipFile = new File(zipFilePath);
                    // An existing zip is not rebuilt; onFinished is called straight away.
                    if (zipFile.exists()) {
                        callback.onFinished();
                    } else if (file.listFiles() != null) {
                        fileOutputStream = new FileOutputStream(zipFilePath);
                        zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
                        ZipHelper.zipDirectory(file, "", zipOutputStream);
                        callback.onFinished();
                    }
                } catch (FileNotFoundException e) {
                    // Only FileNotFoundException is caught here; it is logged together with both
                    // paths.
                    ZipHelper.log.error("createZipFile:" + ((String) this.path) + ";;;" + zipFilePath, e);
                } finally {
                    // Closes whichever streams were opened, and either of them may still be null.
                    ZipHelper.closeQuietly(zipOutputStream, fileOutputStream);
                }
                return kotlin.Unit.INSTANCE;

        }
    }

    /**
     * All three kinds do the same thing: build a fresh instance through create and run it with
     * Unit as the result.
     */
    @Override
    public final Object invoke(Object arg, Object completion) {
        switch (kind) {
            case 0:
                return ((MultiTaskCoroutine) create(arg, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((MultiTaskCoroutine) create(arg, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((MultiTaskCoroutine) create(arg, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}
