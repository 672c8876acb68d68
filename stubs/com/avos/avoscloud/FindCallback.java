// Stand-in for the LeanCloud (AVOS) SDK callback: the objects a query found.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> objects, AVException e);
}
