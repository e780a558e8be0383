/*
 * Zero-argument function object holding a BaseRecord and a type code; invoke calls only getClass
 * on the record whatever the type, so it throws NullPointerException when the record is null and
 * otherwise returns null.
 */
package diag.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import setup.BaseRecord;

public final class ResetAction extends Lambda implements Function0 {

    public final BaseRecord idle;
    public final int type;


    public ResetAction(UploadManager uploadManager, BaseRecord pm, int i) {
        super(0);
        this.type = i;
        this.idle = pm;
    }


    @Override
    public final Object invoke() {
        switch (type) {
            case 1: {
                idle.getClass();

        }
            break;
            case 0: {
                idle.getClass();

            }
            break;
            default:
                idle.getClass();
        }

        return null;
    }
}
