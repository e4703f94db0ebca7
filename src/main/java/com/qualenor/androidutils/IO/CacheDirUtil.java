/*
 * Declares an empty utility class with no fields or methods.
 */
package com.qualenor.androidutils.IO;

public class CacheDirUtil {

}
