/*
 * Stand-in for ImmersionBar 2.x (not served), under the shrunk name the code calls: a fragment that
 * styles the status bar itself. c() styles it, d() and e() hear that the fragment became visible or
 * invisible, f() that its view was created lazily, g() says whether styling is on.
 */
package com.gyf.barlibrary;

public interface f {
    void c();

    void d();

    void e();

    void f();

    boolean g();
}
