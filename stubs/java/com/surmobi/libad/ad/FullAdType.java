// Stand-in for the maker's ad library (com.surmobi.libad): the placement kind of a full-screen ad.
package com.surmobi.libad.ad;

public enum FullAdType {
    AppInner
}
