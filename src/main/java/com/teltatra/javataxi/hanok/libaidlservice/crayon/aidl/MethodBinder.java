/*
 * Binds string values to a subclass's fields through reflection, so an object can be copied,
 * filled from key-value pairs and sent over a Parcel. parse finds a field by case-insensitive name
 * and calls its set<field> method that takes a String, while getMethodValue calls the matching
 * get<field> method. writeToParcel writes one string per declared field and then memberMap, and
 * readFromParcel reads in that same order, feeding each string to parse. Getters and setters are
 * found through getMethods, so only public ones are reached.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodBinder implements Parcelable {
    private String saxHockName = null; //SAX 파싱시 Start Tag Name값을 저장할 필요가 있다.
    /**
     * Raw map of string values keyed by field name; it goes into the Parcel after the per-field
     * strings.
     */
    private Map memberMap = new HashMap(); //SAX 파싱을 위한 해시맵용

    public MethodBinder() {

    }


    /**
     * Copies values from the other object's memberMap, not from its fields, into this object's
     * setters.
     */
    public MethodBinder(MethodBinder _item) {
        parseObject(_item);
    }

    /**
     * Seeds memberMap with one empty-string entry per field declared on the given class, so later
     * lookups by field name find a key.
     */
    public MethodBinder(@SuppressWarnings("rawtypes") Class clazz) {
        Field[] field = clazz.getDeclaredFields();

        for (Field member : field) {
            addMemberMap(member.getName(), "");
        }
    }

    public void addMemberMap(String key, String value) {
        memberMap.put(key, value);
    }

    /**
     * Builds an empty instance and fills it through readFromParcel, so a subclass relies on this
     * same reflective read.
     */
    public static final Parcelable.Creator<MethodBinder> CREATOR = new Parcelable.Creator<MethodBinder>(){

        @Override
        public MethodBinder createFromParcel(Parcel src) {
            MethodBinder rtn = new MethodBinder();
            rtn.readFromParcel(src);
            return rtn;
        }

        @Override
        public MethodBinder[] newArray(int size) {
            return new MethodBinder[size];
        }
    };

    /**
     * Reads one string per declared field, in the order writeToParcel wrote them, before reading
     * the trailing map; a null string is skipped by parse.
     */
    public void readFromParcel(Parcel src) {
        Field[] field = getDeclaredFields();
        for(Field member : field) {
            parse(member.getName(), src.readString());
        }
        src.readMap(memberMap, src.getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Field[] field = getDeclaredFields();
        for(Field member : field) {
            dest.writeString(getMethodValue(member.getName()));
        }
        dest.writeMap(memberMap);
    }

    public Field[] getDeclaredFields() {
        //상속된 클래스라면 getClass()로부터 필드 선언값을 가져와야 한다.
        return getClass().getDeclaredFields();
    }

    /**
     * Matches a field by case-insensitive name, then calls the public no-argument method whose
     * lowercased name is "get" plus the field name, e.g. field carNo finds getCarNo. Returns null
     * when no field matches or no getter exists.
     */
    public String getMethodValue(String methodName) {
        String rtn = null;
        if(methodName == null)
            return null;

        Field[] field = getClass().getDeclaredFields();
        for(Field declaredField : field) {
            if(declaredField.getName().toLowerCase().equals(methodName.toLowerCase())) {
                methodName = "get" + declaredField.getName().toLowerCase();
                Method[] methods = getClass().getMethods();
                for(Method member : methods) {
                    if(member.getName().toLowerCase().equals(methodName)) {
                        try {
                            Method getter = getClass().getMethod(member.getName(), (Class<?>[]) null);
                            rtn = (String) getter.invoke(this, (Object[])null);
                            break;
                        } catch (Exception e) {
                            // A failing getter yields the exception message as the value instead
                            // of throwing.
                            return e.getMessage();
                        }
                    }
                }
                break;
            }
        }
        return rtn;
    }

    public String getMapMember(String memberName) {
        return (String) memberMap.get(memberName);
    }

    public void setMapMember(String memberName, String value) {
        memberMap.put(memberName, value);
    }

    /**
     * Only fields with a non-null map entry are set, since parse ignores null values.
     */
    public void parseObject(MethodBinder _item) {
        Field[] fieldList = getDeclaredFields();
        for(Field field : fieldList) {
            parse(field.getName(), _item.getMapMember(field.getName()));
        }
    }

    /**
     * Trims the value and calls set<field>(String) on every field whose name matches the key
     * ignoring case. A missing String overload throws inside getMethod, which ends that search
     * with nothing set.
     */
    public void parse(String _key, String _value) {
        if(_value == null)
            return;

        Field[] field = getClass().getDeclaredFields();
        String key = _key.toLowerCase();
        String value = _value.trim();

        for(Field declaredField : field) {
            String setterName  = "set" + declaredField.getName().toLowerCase();

            if(declaredField.getName().toLowerCase().equals(key)) {
                Method[] methods = getClass().getMethods();

                for(Method member : methods) {
                    if(member.getName().toLowerCase().equals(setterName)) {
                        try {
                            Method setter = getClass().getMethod(member.getName(), String.class);
                            if(setter != null)
                                setter.invoke(this, value.trim());
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    }
                }
            }
        }
    }

    public String getSaxHockName() {
        return saxHockName;
    }

    public void setSaxHockName(String saxHockName) {
        this.saxHockName = saxHockName;
    }
}
