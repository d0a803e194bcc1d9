/*
 * Holds ResourceTranscoder registrations, each tied to a source and target class, and answers
 * whether a conversion from one class to another is available. findConverters holds the registry's
 * lock while it walks the public converters list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConverterRegistry {
    public final ArrayList converters;

    public static final class Registration<Z, R> {

        public final ResourceTranscoder<Z, R> converter;

        public final Class<Z> sourceType;
        public final Class<R> targetType;

        public Registration(Class<Z> sourceType, Class<R> targetType, ResourceTranscoder<Z, R> converter) {
            this.sourceType = sourceType;
            this.converter = converter;
            this.targetType = targetType;
        }
    }

    public ConverterRegistry() {
        this.converters = new ArrayList();
    }

    public final synchronized ArrayList findConverters(Class sourceClass, Class targetClass) {
        ArrayList list;
        list = new ArrayList();
        // A subtype needs no conversion: source ArrayList with target List returns [List] and
        // registrations are not consulted.
        if (targetClass.isAssignableFrom(sourceClass)) {
            list.add(targetClass);
        } else {
            Iterator it = this.converters.iterator();
            while (it.hasNext()) {
                Registration registration = (Registration) it.next();
                // A registration matches when it accepts the source class and yields a subtype of
                // the target; each match adds targetClass itself, so two matches give two
                // identical entries and none gives an empty list.
                if (registration.sourceType.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(registration.targetType)) {
                    list.add(targetClass);
                }
            }
        }
        return list;
    }
}
