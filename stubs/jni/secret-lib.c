/*
 * Stand-in for the native "secret-lib" behind com.zenrelor.common.secret.SecretStore (the shipped
 * .so is not in the tree and would not load on the JVM). It implements the three native methods
 * SecretStore declares, and keeps the signature check in force: this build is not the signed APK,
 * so isApkVerifiedOk answers false, and without a verified APK no key is made: signData and
 * getIMKey answer an empty string (never null, so the Java/Kotlin callers do not fail).
 *
 * Build (x86_64 or aarch64 JDK 17):
 *   gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       -o libsecret-lib.so stubs/jni/secret-lib.c
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_com_zenrelor_common_secret_SecretStore_isApkVerifiedOk(JNIEnv *env, jclass clazz, jboolean debug)
{
    (void) env;
    (void) clazz;
    (void) debug;
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL
Java_com_zenrelor_common_secret_SecretStore_signData(JNIEnv *env, jclass clazz, jstring data, jboolean debug)
{
    (void) clazz;
    (void) data;
    (void) debug;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_zenrelor_common_secret_SecretStore_getIMKey(JNIEnv *env, jclass clazz, jboolean debug)
{
    (void) clazz;
    (void) debug;
    return (*env)->NewStringUTF(env, "");
}
