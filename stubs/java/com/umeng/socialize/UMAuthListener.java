// Replaces UMAuthListener of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
package com.umeng.socialize;

/** Told how a sign-in ended. This stand-in signs nobody in and never calls it. */
public interface UMAuthListener {
}
