// Stand-in for zhy MPermission (not served by Maven): the interface of the generated
// <Class>$$PermissionProxy classes, which route a permission result to the annotated methods.
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
