// Stand-in for Facebook's server request class: only the callback interface the app implements.
package com.facebook;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
