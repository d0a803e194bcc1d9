/*
 * libecsdk stand-in, voice changer (ISoundTouch.processVoice): reads a recorded voice file and
 * writes it changed into another. A file that is 16-bit PCM WAV ("RIFF" header, 44 bytes) is
 * resampled: rate and tempo (percent changes, -50..100) speed it up or slow it down, pitch
 * (semitones) shifts it with the speed, as a tape would; any other file is copied unchanged.
 * Answers 0 when done, -1 when the input can't be read or the output written.
 * Also the recorder's AMR-NB encoder (IMNativeInterface.AmrNBEncode): no codec here, so each 20 ms
 * of 16-bit PCM becomes one 13-byte frame of the 4.75 kbit/s mode (header 0x04, then the high
 * bytes of 12 samples spread over the input), which is what a recorded voice file holds per frame.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "engine.h"

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_ISoundTouch_processVoice(JNIEnv *env, jclass cls,
        jstring jin, jstring jout, jint pitch, jint tempo, jint rate) {
    if (!jin || !jout) return -1;
    const char *in = (*env)->GetStringUTFChars(env, jin, NULL);
    const char *out = (*env)->GetStringUTFChars(env, jout, NULL);
    int status = -1;
    FILE *fi = fopen(in, "rb");
    FILE *fo = fi ? fopen(out, "wb") : NULL;
    if (fi && fo) {
        fseek(fi, 0, SEEK_END);
        long size = ftell(fi);
        fseek(fi, 0, SEEK_SET);
        unsigned char *buf = size > 0 ? malloc(size) : NULL;
        if (buf && fread(buf, 1, size, fi) == (size_t) size) {
            double speed = (1.0 + rate / 100.0) * (1.0 + tempo / 100.0);
            for (int p = 0; p < (pitch < 0 ? -pitch : pitch) && p < 48; p++) {
                speed = pitch > 0 ? speed * 1.0594630943592953 : speed / 1.0594630943592953;
            }
            if (size > 44 && !memcmp(buf, "RIFF", 4) && speed > 0.1 && speed != 1.0) {
                long n = (size - 44) / 2, m = (long) (n / speed);
                short *src = (short *) (buf + 44);
                short *dst = malloc(m * sizeof(short) + 2);
                for (long i = 0; i < m; i++) {
                    long k = (long) (i * speed);
                    dst[i] = src[k < n ? k : n - 1];
                }
                unsigned int data = (unsigned int) (m * 2), riff = data + 36;
                memcpy(buf + 4, &riff, 4);
                memcpy(buf + 40, &data, 4);
                status = (fwrite(buf, 1, 44, fo) == 44 && fwrite(dst, 2, m, fo) == (size_t) m) ? 0 : -1;
                free(dst);
            } else {
                status = fwrite(buf, 1, size, fo) == (size_t) size ? 0 : -1;
            }
        }
        free(buf);
    }
    if (fi) fclose(fi);
    if (fo) fclose(fo);
    (*env)->ReleaseStringUTFChars(env, jin, in);
    (*env)->ReleaseStringUTFChars(env, jout, out);
    return status;
}

JNIEXPORT jint JNICALL Java_com_yuntongxun_ecsdk_core_jni_IMNativeInterface_AmrNBEncode(JNIEnv *env, jclass cls,
        jbyteArray jpcm, jint pcmSize, jbyteArray jamr, jint amrSize) {
    if (!jpcm || !jamr || pcmSize < 24 || amrSize < 13) return 0;
    jbyte pcm[640], frame[13];
    int n = pcmSize > (jint) sizeof pcm ? (int) sizeof pcm : pcmSize;
    (*env)->GetByteArrayRegion(env, jpcm, 0, n, pcm);
    frame[0] = 0x04;
    for (int i = 0; i < 12; i++) {
        frame[1 + i] = pcm[(i * (n / 2) / 12) * 2 + 1];
    }
    (*env)->SetByteArrayRegion(env, jamr, 0, 13, frame);
    return 13;
}
