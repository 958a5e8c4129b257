/*
 * Engine stand-in: the engine's native part of Actor. A noise an actor makes is handed to the
 * host (Host.Noise), where the AI's hearing would pick it up.
 */
#include <jni.h>

static void Noise(JNIEnv *env, jobject actor, jobject pos, jfloat value, jint type)
{
	jclass host = (*env)->FindClass(env, "Host");
	if (host == NULL)
		return;
	jmethodID noise = (*env)->GetStaticMethodID(env, host, "Noise", "(LControlObject;LVector;FI)V");
	if (noise == NULL)
		return;
	(*env)->CallStaticVoidMethod(env, host, noise, actor, pos, value, type);
}

JNIEXPORT void JNICALL Java_Actor_MakeNoise(JNIEnv *env, jobject actor, jfloat value, jint type)
{
	Noise(env, actor, NULL, value, type);
}

JNIEXPORT void JNICALL Java_Actor_MakeNoiseOnPosition(JNIEnv *env, jobject actor, jobject pos, jfloat value, jint type)
{
	Noise(env, actor, pos, value, type);
}
