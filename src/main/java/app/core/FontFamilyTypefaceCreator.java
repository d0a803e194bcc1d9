/*
 * Builds typefaces with the font-family API, from resource font specs, content URIs or a single
 * resource ID. Each path gathers the fonts that load into one family and skips any font whose
 * loading throws IOException. The family is wrapped in a custom-fallback typeface styled after the
 * member closest to the requested style. Any other exception during building returns null.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FontFamilyTypefaceCreator extends TypefaceCreatorBase {
    // Weight difference in hundreds plus a penalty when the slant differs
    public static int styleDistance(FontStyle a, FontStyle b) {
        return (Math.abs(a.getWeight() - b.getWeight()) / 100) + (a.getSlant() == b.getSlant() ? 0 : 2);
    }

    // Picks the font of the family whose style is closest to the requested bold/italic flags
    public static Font getBestFont(FontFamily family, int style) {
        FontStyle targetStyle = new FontStyle(((style & 1) != 0) ? 700 : 400, ((style & 2) != 0) ? 1 : 0);
        Font bestFont = family.getFont(0);
        int bestFontScore = styleDistance(targetStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int score = styleDistance(targetStyle, candidate.getStyle());
            if (score < bestFontScore) {
                bestFont = candidate;
                bestFontScore = score;
            }
        }
        return bestFont;
    }

    @Override
    public final Typeface createFromResources(Context context, FontResourcesParser.FontFamilySpec spec, Resources resources, int style) {
        try {
            // The builder is created from the first font that loads, so a spec whose files all
            // fail returns null.
            FontFamily.Builder familyBuilder = null;
            for (FontResourcesParser.FontFileSpec fileSpec : spec.files) {
                try {
                    Font font = new Font.Builder(resources, fileSpec.resId).setWeight(fileSpec.weight).setSlant(fileSpec.italic ? 1 : 0).setTtcIndex(fileSpec.ttcIndex).setFontVariationSettings(fileSpec.variationSettings).build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                }
            }
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                // The typeface takes the style of the closest font, not the requested flags
                // themselves.
                return new Typeface.CustomFallbackBuilder(family).setStyle(getBestFont(family, style).getStyle()).build();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontInfo fontInfo : fonts) {
                // An IOException drops only this font, and the loop goes on with the rest.
                try {
                    // Each URI is opened read-only and a null descriptor is skipped. The
                    // descriptor is closed once the font is built. If building throws, it is
                    // closed before the error is rethrown, with any close failure attached as
                    // suppressed.
                    ParcelFileDescriptor fd = resolver.openFileDescriptor(fontInfo.uri, "r", null);
                    if (fd == null) {
                        if (fd != null) {
                            fd.close();
                        }
                    } else {
                        try {
                            Font font = new Font.Builder(fd).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                            if (familyBuilder == null) {
                                familyBuilder = new FontFamily.Builder(font);
                            } else {
                                familyBuilder.addFont(font);
                            }
                        } catch (Throwable th) {
                            try {
                                fd.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        fd.close();
                    }
                } catch (IOException e) {
                }
            }
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                return new Typeface.CustomFallbackBuilder(family).setStyle(getBestFont(family, style).getStyle()).build();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourceId(Context context, Resources resources, int i, String str, int i2) {
        try {
            Font font = new Font.Builder(resources, i).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final FontInfo createFromFontInfoLegacy(int i, FontInfo[] fontInfoArr) {
        // Always throws; this creator serves only the family-based paths.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
