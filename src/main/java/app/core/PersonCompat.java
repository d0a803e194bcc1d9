/*
 * An Android-independent copy of a Person, with converters in both directions. fromPerson copies
 * name, uri, key and the two flags, and rebuilds the platform Icon as an IconCompat chosen by icon
 * type. toPerson builds a Person back through Person.Builder. Equality and hashing use the key
 * when either side has one, and otherwise the name text, uri and flags.
 */
package app.core;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {
    public IconCompat icon;
    public boolean important;
    public CharSequence name;
    public String uri;
    public boolean bot;
    public String key;

    public static final class PersonConverter {
        public static PersonCompat fromPerson(Person person) {
            CharSequence name = person.getName();
            IconCompat icon = null;
            // A person without an icon keeps a null icon.
            if (person.getIcon() != null) {
                Icon source = person.getIcon();
                // type 2 is a resource icon, 4 and 6 are uri-backed icons
                int type = IconCompat.c_2.c(source);
                if (type == 2) {
                    // Resource icons are rebuilt from values the helper reads off the source
                    // instead of wrapping the source.
                    icon = IconCompat.a(null, IconCompat.c_2.b(source), IconCompat.c_2.a(source));
                } else if (type == 4) {
                    Uri contentUri = IconCompat.a.a(source);
                    String uriString = contentUri.toString();
                    icon = new IconCompat(4);
                    // URI-backed icons keep only the URI as a string, under their original type
                    // code of 4 or 6.
                    icon.b_3 = uriString;
                } else if (type == 6) {
                    Uri contentUri = IconCompat.a.a(source);
                    String uriString = contentUri.toString();
                    icon = new IconCompat(6);
                    icon.b_3 = uriString;
                } else {
                    // Any other type keeps the platform Icon object itself under type -1.
                    icon = new IconCompat(-1);
                    icon.b_3 = source;
                }
            }
            String uri = person.getUri();
            String key = person.getKey();
            boolean isBot = person.isBot();
            boolean isImportant = person.isImportant();
            PersonCompat personCompat = new PersonCompat();
            personCompat.name = name;
            personCompat.icon = icon;
            personCompat.uri = uri;
            personCompat.key = key;
            personCompat.bot = isBot;
            personCompat.important = isImportant;
            return personCompat;
        }

        public static Person toPerson(PersonCompat personCompat) {
            // A null icon passes null to the builder; otherwise IconCompat.a.c converts it back
            // first.
            return new Person.Builder().setName(personCompat.name).setIcon(personCompat.icon != null ? IconCompat.a.c(personCompat.icon, null) : null).setUri(personCompat.uri).setKey(personCompat.key).setBot(personCompat.bot).setImportant(personCompat.important).build();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonCompat)) {
            return false;
        }
        PersonCompat personCompat = (PersonCompat) obj;
        String str = this.key;
        String str2 = personCompat.key;
        // Example: keys "a" and "a" are equal even when the names differ, while keys "a" and null
        // are not. When both keys are null, names compare as text, so a String and a StringBuilder
        // holding the same characters match.
        return (str != null || str2 != null) ? Objects.equals(str, str2) : Objects.equals(Objects.toString(this.name), Objects.toString(personCompat.name)) && Objects.equals(this.uri, personCompat.uri) && Boolean.valueOf(this.bot).equals(Boolean.valueOf(personCompat.bot)) && Boolean.valueOf(this.important).equals(Boolean.valueOf(personCompat.important));
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        // When a key exists it alone decides the hash, which fits equals comparing only keys in
        // that case.
        return str != null ? str.hashCode() : Objects.hash(Objects.toString(this.name), this.uri, Boolean.valueOf(this.bot), Boolean.valueOf(this.important));
    }
}
