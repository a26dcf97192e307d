// Stand-in for Facebook's server response: the error (null on success) and the JSON body.
package c.d;

import org.json.JSONObject;

public class q {
    public final Object c_4;
    public final JSONObject b;

    public q(Object error, JSONObject body) {
        this.c_4 = error;
        this.b = body;
    }
}
