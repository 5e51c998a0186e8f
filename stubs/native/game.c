/*
 * Stand-in for the game's native code, built into libgame.so: it implements only the
 * Utils.adComplete() that the ads call, and reports each call to the Android log
 * (tag GAME, text "adComplete").
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_utils_Utils_adComplete(JNIEnv *env, jclass utils) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "GAME"), (*env)->NewStringUTF(env, "adComplete"));
}
