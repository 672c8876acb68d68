// Stand-in for ConvenientBanner's CBViewHolderCreator (named as its callers name it): a() makes a holder (e).
package com.bigkoo.convenientbanner;

public interface g {
    Object a();
}
