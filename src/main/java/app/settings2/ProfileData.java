/*
 * Immutable value holding a user's name, email, country, city and school name. The constructor
 * rejects null for each field, so equals, hashCode and toString use the fields without null
 * checks. Equality compares all five fields, and the hash combines them in the same order.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileData {
    private final String name;
    private final String email;
    private final String country;
    private final String city;
    private final String schoolName;

    public ProfileData(String name, String email, String country, String city, String schoolName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(schoolName, "schoolName");
        this.name = name;
        this.email = email;
        this.country = country;
        this.city = city;
        this.schoolName = schoolName;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSchoolName() {
        return this.schoolName;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileData)) {
            return false;
        }
        ProfileData profileData = (ProfileData) obj;
        // Intrinsics.areEqual is an equals that tolerates null; fields are checked in declaration
        // order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.name, profileData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, profileData.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, profileData.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, profileData.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schoolName, profileData.schoolName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field's hash, and
        // because it uses the same five fields as equals, equal objects get equal hashes.
        return (((this.name.hashCode() * 31 + this.email.hashCode()) * 31 + this.country.hashCode()) * 31 + this.city.hashCode()) * 31 + this.schoolName.hashCode();
    }

    public String toString() {
        return "ProfileData(name=" + this.name + ", email=" + this.email + ", country=" + this.country + ", city=" + this.city + ", schoolName=" + this.schoolName + ')';
    }
}
