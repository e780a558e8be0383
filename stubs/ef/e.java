// Bridge: Glide's RequestOptions under the minified name that the program's generated Glide API
// (app.init.AppRequestOptions, AppRequestManager) extends and takes; the served Glide 4.12 class does the work.
package ef;

import com.bumptech.glide.request.RequestOptions;

public class e extends RequestOptions implements a_2 {
    @Override
    public a_2 e_4() {
        return (a_2) super.clone();
    }
}
