// Stand-in for the Audience Network SDK's Ad (an ad of any format). No network.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
