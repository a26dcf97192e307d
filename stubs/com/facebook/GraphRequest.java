// Stand-in for Facebook's server request class: only the callback interface the app implements.
package com.facebook;

import c.d.q;

public class GraphRequest {

    public interface c_2 {
        void a(q response);
    }
}
