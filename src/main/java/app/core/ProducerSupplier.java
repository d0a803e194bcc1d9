/*
 * Builds image-pipeline producers for the owner oq3 when invoke is called, choosing the recipe by
 * kind. Kinds 0 and 1 call bh1.a() and wrap a producer together with the owner's queue e in ys4.
 * Kind 2 combines nh2 with oh2 and a LocalExifThumbnailProducer through owner.g, all sharing the
 * factory's executors, buffer factory and content resolver. Every other kind combines lh2 with a
 * LocalExifThumbnailProducer the same way.
 */
package app.core;

import android.content.ContentResolver;

import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer;

import kotlin.jvm.functions.Function0;

import app.core.bh1;
import app.core.eq3;
import app.core.f61;
import app.core.hq3;
import app.core.lh2;
import app.core.lt4;
import app.core.nh2;
import app.core.oh2;
import app.core.oq3;
import app.core.r11;
import app.core.st5;
import app.core.ys4;

/**
 * 生产者供应商
 */
public final class ProducerSupplier implements Function0 {
    public final oq3 owner;

    public final int kind;

    public ProducerSupplier(oq3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 takes its producer from the value held in l, while kind 1 builds one from
            // factory.a() through owner.h.
            case 0: {
                st5 queue = owner.e;
                bh1.a();
                eq3 value = (eq3) owner.l.getValue();
                return new ys4<>(value, queue);
            }
            case 1: {
                st5 queue = owner.e;
                hq3 factory = owner.b;
                bh1.a();
                r11 producer = owner.h(factory.a());
                return new ys4<>(producer, queue);
            }
            case 2: {
                hq3 factory = owner.b;
                f61 executors = factory.i;
                st5 bufferFactory = factory.j;
                ContentResolver resolver = factory.a;
                // The first producer and the array go to owner.g together; executors.e() serves
                // nh2 and oh2, and executors.f() serves the EXIF thumbnail producer.
                return owner.g(
                        new nh2(executors.e(), bufferFactory, resolver),
                        new lt4[]{
                                new oh2(executors.e(), bufferFactory, resolver),
                                new LocalExifThumbnailProducer(executors.f(), bufferFactory, resolver)
                        }
                );
            }
            default: {
                hq3 factory = owner.b;
                // Unlike kind 2, lh2 receives factory.c instead of the content resolver, while the
                // EXIF producer still gets the resolver from factory.a.
                return owner.g(
                        new lh2(factory.i.e(), factory.j, factory.c),
                        new lt4[]{
                                new LocalExifThumbnailProducer(factory.i.f(), factory.j, factory.a)
                        }
                );
            }
        }
    }
}
