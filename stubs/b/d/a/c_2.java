// Stand-in for the custom-tabs intent class of the browser library (its constructor is not public).
package b.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class c_2 {
    public final Intent a_4;
    public final Bundle b;

    public c_2(Intent intent, Bundle startAnimationBundle) {
        this.a_4 = intent;
        this.b = startAnimationBundle;
    }

    // Sets the page on the intent and starts it.
    public void a(Context context, Uri url) {
        a_4.setData(url);
        context.startActivity(a_4, b);
    }
}
