/*
 * Stand-in for the UNIS engine's native library scanner-jni (the device: a camera scan engine
 * behind com.calrato.scanlib.ScanLib). It keeps the values and symbology settings it is given,
 * answers the info requests, and while a decode runs it looks every 20 ms for the code in front
 * of the camera (stub.ScanTarget: -Dhc.scan.target / HC_SCAN_TARGET). A code is reported through
 * ImplCallback.on_decode_success as the engine's JSON result, read as Code 128, when the 1D and
 * Code 128 symbologies are enabled. The decode runs until StopDecode (ScannerService stops it at
 * its timeout). Built by the Maven build with the machine's gcc into target/native.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

#define KEYS 65536
#define ENABLE_1D 0x00
#define ENABLE_CODE128 0x0f
#define BARTYPE_CODE128 0x05

static JavaVM *vm;
static jobject callback;
static jclass scan_target;
static jmethodID read_target, on_decode;
static unsigned short values[KEYS];
static unsigned short symbology[KEYS];
static unsigned char symbology_set[KEYS];
static pthread_t decoder;
static volatile int decoding;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* symbologies that are on when the engine starts or is reset */
static const int default_enabled[] = {
    0x00, 0x0a, 0x0b, 0x0c, 0x0d, 0x0e, 0x0f, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17,
    0x18, 0x19, 0x1a, 0x1b, 0x1c, 0x1f, 155, 256, 260, 272, 280, 288, 304, 312, 324, 328, 336, 344
};
#define DEFAULTS ((int) (sizeof default_enabled / sizeof default_enabled[0]))

static void reset_symbology(void) {
    memset(symbology, 0, sizeof symbology);
    memset(symbology_set, 0, sizeof symbology_set);
    for (int i = 0; i < DEFAULTS; i++) {
        symbology[default_enabled[i]] = 1;
        symbology_set[default_enabled[i]] = 1;
    }
}

static int id_at(const jbyte *b, int i) {
    return ((unsigned char) b[i] << 8) | (unsigned char) b[i + 1];
}

static void report(JNIEnv *env, jbyteArray code) {
    jsize n = (*env)->GetArrayLength(env, code);
    jbyte *bytes = (*env)->GetByteArrayElements(env, code, NULL);
    char json[16384];
    int len = snprintf(json, sizeof json, "[{\"bartype\":%d,\"confidence\":100,\"aim_id\":[93,67,48],"
                       "\"corner_x\":[0,0,0,0],\"corner_y\":[0,0,0,0],\"bardata\":[", BARTYPE_CODE128);
    for (jsize i = 0; i < n && len < (int) sizeof json - 16; i++) {
        len += snprintf(json + len, sizeof json - len, i ? ",%d" : "%d", (unsigned char) bytes[i]);
    }
    snprintf(json + len, sizeof json - len, "]}]");
    (*env)->ReleaseByteArrayElements(env, code, bytes, JNI_ABORT);
    jstring result = (*env)->NewStringUTF(env, json);
    (*env)->CallVoidMethod(env, callback, on_decode, result);
    (*env)->DeleteLocalRef(env, result);
}

static void *decode(void *arg) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    usleep(30000); /* a camera's first frame comes a frame time after the decode starts */
    while (decoding) {
        jbyteArray code = (*env)->CallStaticObjectMethod(env, scan_target, read_target);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
        if (code != NULL && symbology[ENABLE_1D] && symbology[ENABLE_CODE128]) {
            decoding = 0;
            report(env, code);
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
        }
        if (code != NULL) (*env)->DeleteLocalRef(env, code);
        usleep(20000);
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static jbyteArray bytes_of(JNIEnv *env, const unsigned char *data, int n) {
    jbyteArray out = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, out, 0, n, (const jbyte *) data);
    return out;
}

static jbyteArray symbology_table(JNIEnv *env, int defaults) {
    static unsigned char table[KEYS * 4];
    int n = 0;
    for (int key = 0; key < KEYS; key++) {
        int flag;
        if (defaults) {
            int on = 0;
            for (int i = 0; i < DEFAULTS; i++) on |= default_enabled[i] == key;
            if (!on) continue;
            flag = 1;
        } else {
            if (!symbology_set[key]) continue;
            flag = symbology[key];
        }
        table[n++] = key >> 8;
        table[n++] = key & 0xff;
        table[n++] = flag >> 8;
        table[n++] = flag & 0xff;
    }
    return bytes_of(env, table, n);
}

JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_Init(JNIEnv *env, jobject self, jobject cb, jobject buf, jint len) {
    (*env)->GetJavaVM(env, &vm);
    if (callback) (*env)->DeleteGlobalRef(env, callback);
    callback = (*env)->NewGlobalRef(env, cb);
    on_decode = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cb), "on_decode_success", "(Ljava/lang/String;)V");
    jclass target = (*env)->FindClass(env, "stub/ScanTarget");
    if (target == NULL) return -1;
    if (scan_target) (*env)->DeleteGlobalRef(env, scan_target);
    scan_target = (*env)->NewGlobalRef(env, target);
    read_target = (*env)->GetStaticMethodID(env, scan_target, "read", "()[B");
    reset_symbology();
    return 0;
}

JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_Release(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_Connect(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_Disconnect(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_PowerOn(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_PowerOff(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_StartDecode(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (decoding) {
        pthread_mutex_unlock(&lock);
        return -1;
    }
    if (decoder) pthread_join(decoder, NULL);
    decoding = 1;
    int rc = pthread_create(&decoder, NULL, decode, NULL);
    pthread_mutex_unlock(&lock);
    return rc == 0 ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_StopDecode(JNIEnv *env, jobject self) {
    decoding = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_SetValue(JNIEnv *env, jobject self, jbyteArray data, jint len) {
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    for (int i = 0; i + 3 < len; i += 4) values[id_at(b, i)] = id_at(b, i + 2);
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    return 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_calrato_scanlib_ScanLib_GetValue(JNIEnv *env, jobject self, jbyteArray data, jint len) {
    unsigned char out[1024];
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    int n = 0;
    for (int i = 0; i + 1 < len && n + 1 < (int) sizeof out; i += 2) {
        unsigned short v = values[id_at(b, i)];
        out[n++] = v >> 8;
        out[n++] = v & 0xff;
    }
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    return bytes_of(env, out, n);
}

JNIEXPORT jbyteArray JNICALL Java_com_calrato_scanlib_ScanLib_GetInfo(JNIEnv *env, jobject self, jbyteArray data, jint len) {
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    int key = (unsigned char) b[1];
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    unsigned char out[64];
    int n = snprintf((char *) out + 2, sizeof out - 2, "scanner-jni stand-in %d", key);
    out[0] = n >> 8;
    out[1] = n & 0xff;
    return bytes_of(env, out, n + 2);
}

JNIEXPORT jbyteArray JNICALL Java_com_calrato_scanlib_ScanLib_GetSymbology(JNIEnv *env, jobject self) {
    return symbology_table(env, 0);
}

JNIEXPORT jbyteArray JNICALL Java_com_calrato_scanlib_ScanLib_GetSymbologyDefault(JNIEnv *env, jobject self) {
    return symbology_table(env, 1);
}

JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_SetSymbology(JNIEnv *env, jobject self, jbyteArray data, jint len) {
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    for (int i = 0; i + 3 < len; i += 4) {
        symbology[id_at(b, i)] = id_at(b, i + 2);
        symbology_set[id_at(b, i)] = 1;
    }
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    return 0;
}

/* no camera image, no firmware and no lights to drive here */
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_DecodeImage(JNIEnv *env, jobject self) { return -1; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_GetLastImage(JNIEnv *env, jobject self) { return -1; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_LoadImage(JNIEnv *env, jobject self, jstring path) { return -1; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_SaveLastImage(JNIEnv *env, jobject self, jint its, jint mdec, jstring path) { return -1; }
JNIEXPORT jbyteArray JNICALL Java_com_calrato_scanlib_ScanLib_CheckUpgrade(JNIEnv *env, jobject self) {
    unsigned char none = 0;
    return bytes_of(env, &none, 1);
}
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_ForceUpgrade(JNIEnv *env, jobject self) { return -1; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_ManualControlLighting(JNIEnv *env, jobject self, jbyteArray key, jint len) { return 0; }
JNIEXPORT jint JNICALL Java_com_calrato_scanlib_ScanLib_ManualControlAiming(JNIEnv *env, jobject self, jbyteArray key, jint len) { return 0; }
