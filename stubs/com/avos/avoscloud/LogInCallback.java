// Stand-in for the LeanCloud (AVOS) SDK callback: the logged-in user.
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {
    public abstract void done(T user, AVException e);
}
