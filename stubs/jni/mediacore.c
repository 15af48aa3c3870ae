/*
 * Stand-in for the app's native library libmediacore.so (not available): PhotoEditActivity's
 * getContext() (theme store list URL), getBaseContextData() (Authorization value) and getWish()
 * (wishes list URL). The real values are hidden in the missing library and are not recovered; these
 * return settings read from Java system properties: "bravavio.server" (base URL of the stand-in
 * server, default http://127.0.0.1) plus a path, and "bravavio.authorization" (default empty).
 */
#include <jni.h>
#include <stdio.h>

static jstring property(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
}

static jstring server_url(JNIEnv *env, const char *path) {
    jstring base = property(env, "bravavio.server", "http://127.0.0.1");
    const char *chars = (*env)->GetStringUTFChars(env, base, NULL);
    char url[1024];
    snprintf(url, sizeof url, "%s%s", chars, path);
    (*env)->ReleaseStringUTFChars(env, base, chars);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_com_bravavio_activity_PhotoEditActivity_getContext(JNIEnv *env, jobject self) {
    return server_url(env, "/store/themes.json");
}

JNIEXPORT jstring JNICALL Java_com_bravavio_activity_PhotoEditActivity_getWish(JNIEnv *env, jclass cls) {
    return server_url(env, "/wishes");
}

JNIEXPORT jstring JNICALL Java_com_bravavio_activity_PhotoEditActivity_getBaseContextData(JNIEnv *env, jclass cls) {
    return property(env, "bravavio.authorization", "");
}
