/*
 * Builds the default CameraX configuration for one capture type. A mutable option set m is filled
 * with a session config, a capture config and their unpackers. Preview also gets a preview size,
 * and every type gets the current display rotation; the set is then passed to n.y and returned. A
 * tone-map capture option is added only for preview, and only when a ToneMapQuirk is registered.
 * The preview size is cached on the CameraInfoHelper, so it is computed only once.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.util.ArrayMap;
import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.a;
import androidx.camera.core.impl.k;
import androidx.camera.core.impl.m;
import androidx.camera.core.impl.n;
import androidx.camera.core.impl.s;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraUseCaseConfigFactory implements UseCaseConfigFactory {
    public final CameraInfoHelper cameraInfoProvider;

    public CameraUseCaseConfigFactory(Context context) {
        this.cameraInfoProvider = CameraInfoHelper.getInstance(context);
    }

    @Override
    public final Config a(UseCaseConfigFactory.CaptureType captureType) {
        int baseType = -1;
        CameraInfoHelper deviceInfo = this.cameraInfoProvider;
        m options = m.z();
        LinkedHashSet linkedSet = new LinkedHashSet();
        androidx.camera.core.impl.e.a builder = new androidx.camera.core.impl.e.a();
        ArrayList arrayList1 = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();

        // Ordinals 0 to 2 set builder.c to 1 and ordinal 3 sets it to 3; any other ordinal leaves
        // it unchanged.
        switch (captureType.ordinal()) {
            case 0:
            case 1:
            case 2:
                builder.c = 1;
                break;
            case 3:
                builder.c = 3;
                break;
            default:
                break;
        }

        // The lookup in CameraQuirks.QUIRKS returns null when no ToneMapQuirk entry exists, which
        // skips this block for preview as well.
        if (captureType == CaptureType.PREVIEW
                && ToneMapQuirk.class.cast(CameraQuirks.QUIRKS.get(ToneMapQuirk.class)) != null) {
            m subOptions = m.z();
            CaptureRequest.Key key = CaptureRequest.TONEMAP_MODE;
            // The option id is the fixed prefix plus the key name, giving
            // "camera2.captureRequest.option.android.tonemap.mode" for TONEMAP_MODE.
            String optionId = "camera2.captureRequest.option." + key.getName();
            subOptions.C(new a<>(optionId, Object.class, key), Integer.valueOf(2));
            builder.c(new CaptureRequestBuilder(n.y(subOptions)));
        }

        // linkedSet and the four lists are still empty here, so only builder.d() contributes
        // content to this entry.
        options.C(s.k, new androidx.camera.core.impl.q(
                new ArrayList(linkedSet), arrayList1, arrayList2, arrayList4, arrayList3, builder.d()));
        options.C(s.m_2, SessionConfigUnpacker.INSTANCE);
        HashSet captureTypes = new HashSet();
        m captureOptions = m.z();
        ArrayList omittedOptions = new ArrayList();
        ArrayMap tagPairs = ArrayMapHolder.getInstance().map;

        // This mapping differs from the first switch: ordinal 0 gives 2, ordinals 1 and 2 give 1,
        // ordinal 3 gives 3, and any other ordinal keeps -1.
        switch (captureType.ordinal()) {
            case 0:
                baseType = 2;
                break;
            case 1:
            case 2:
                baseType = 1;
                break;
            case 3:
                baseType = 3;
                break;
            default:
                break;
        }

        // Nothing is ever added to captureTypes, so this list is always empty.
        ArrayList surfaces = new ArrayList(captureTypes);
        n implementationOptions = n.y(captureOptions);
        // Copying each pair out of the ArrayMapHolder map means later changes to that map do not
        // reach the CaptureTagBundle.
        ArrayMap tagCopy = new ArrayMap();
        for (String tag : (Set<String>) tagPairs.keySet()) {
            tagCopy.put(tag, tagPairs.get(tag));
        }

        options.C(s.l, new androidx.camera.core.impl.e(
                surfaces,
                implementationOptions,
                baseType,
                omittedOptions,
                false,
                new CaptureTagBundle(tagCopy)));
        // IMAGE_CAPTURE stores ZslCaptureConfigurer under s.n; every other capture type stores
        // CaptureConfigUnpacker.
        options.C(s.n, captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE ? ZslCaptureConfigurer.INSTANCE : CaptureConfigUnpacker.INSTANCE);

        if (captureType == CaptureType.PREVIEW) {
            a previewConfigurer = k.i;
            Size previewSize;
            // The size is computed with calculatePreviewSize on the first preview request and kept
            // on deviceInfo for every later one.
            if (deviceInfo.previewSize != null) {
                previewSize = deviceInfo.previewSize;
            } else {
                deviceInfo.previewSize = deviceInfo.calculatePreviewSize();
                previewSize = deviceInfo.previewSize;
            }
            options.C(previewConfigurer, previewSize);
        }

        // The rotation is read from the display on every call, not cached.
        options.C(k.f, deviceInfo.getDisplay().getRotation());
        return n.y(options);
    }
}
