package com.facebook.internal.e0.j;

import c.d.q;

import com.facebook.GraphRequest;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Callback for one upload request. It holds the entries that request sent.
 */
public final class c_2 implements GraphRequest.c_2 {

    public final ArrayList<a> a_4;

    public c_2(ArrayList<a> entries) {
        this.a_4 = entries;
    }

    @Override
    public void a(q response) {
        try {
            // Delete the uploaded error log files once the server confirms success
            if (response.c_4 == null && response.b.getBoolean("success")) {
                // Each entry is deleted by its file name, a_4. If "success" is missing, a
                // JSONException is swallowed and no file is deleted.
                for (int i = 0; a_4.size() > i ; i++)
                    com.facebook.common.a.j(a_4.get(i).a_4);
            }
        } catch (JSONException e) {

        }
    }

}
