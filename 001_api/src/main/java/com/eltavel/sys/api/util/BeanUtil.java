/*
 * Copies field values by reflection between objects and name-keyed maps. getObjMap gathers
 * non-null values from a class and its ancestors, and setObjVal writes map entries into same-named
 * fields of a target. copy joins the two; the list and map helpers loop over these. The ancestor
 * walk stops at the first class that declares no fields. convert instead delegates to Spring's
 * property copy and throws on failure.
 */
package com.eltavel.sys.api.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * BeanUtil 类实现
 */
public final class BeanUtil {
    private static final Logger log = LoggerFactory.getLogger(BeanUtil.class);

    private static Logger logger = LoggerFactory.getLogger(BeanUtil.class);

    /**
     * Only non-null source values are written, so target fields missing or null in the source keep
     * their current values.
     */
    public static void copy(Object src, Object target) {
        Map<Object, Object> srcMap = getObjMap(src);
        setObjVal(target, srcMap);
    }

    /**
     * Needs an accessible no-arg constructor; if instantiation fails, the error is logged and null
     * is returned. A null src throws NullPointerException from getObjMap, which sits outside the
     * try.
     */
    public static <T> T copy(Object src, Class<T> clazz) {
        T to = null;
        Map<Object, Object> srcMap = getObjMap(src);
        try {
            to = (T) setObjVal(clazz.newInstance(), srcMap);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("执行copy操作异常");
        }
        return to;
    }

    /**
     * Each element becomes a new instance; an element whose class cannot be instantiated becomes
     * null in the result.
     */
    public static <T,S> List<S> copyList(List<T> list, Class<S> clazz) {
        List<S> newList = new ArrayList<S>();
        for (T t : list) {
            S s = copy(t, clazz);
            newList.add(s);
        }
        return newList;
    }

    /**
     * Static fields such as serialVersionUID also land in the map, because getDeclaredFields
     * includes them. Superclass values are put after subclass ones, so a shadowed field with a
     * non-null superclass value overwrites the subclass entry.
     */
    public static Map<Object, Object> getObjMap(Object src) {
        HashMap<Object, Object> targetMap = new HashMap<Object, Object>(20);
        Class srcClz = src.getClass();
        Field[] fields = srcClz.getDeclaredFields();
        getObjMapSon(fields, src, targetMap);
        Class superclass = srcClz.getSuperclass();
        getObjMapSupper(superclass, src, targetMap);
        return targetMap;
    }

    /**
     * 功能描述:map集合对象转换成实例对象集合
     *
     * @param list  mapList
     * @param clazz clz
     * @return java.util.List<E>
     */
    public static <E, T, S> List<E> mapToObject(List<Map<T, S>> list, Class<E> clazz) {
        List<E> resultList = new ArrayList<>();
        for (Map<T, S> tsMap : list) {
            E e = mapToObject(tsMap, clazz);
            resultList.add(e);
        }
        return resultList;
    }

    /**
     * 功能描述:map集合对象转换成实例对象
     *
     * @param list  mapList
     * @param clazz clz
     * @return E
     */
    public static <E, T, S> E mapListToObject(List<Map<T, S>> list, Class<E> clazz) {
        // Each map contributes its "name" entry as key and its "value" entry as value, e.g.
        // [{name:"id", value:"7"}] becomes {id:"7"}. Later duplicates overwrite earlier ones.
        HashMap<Object, Object> map = new HashMap<>();
        for (Map<T, S> tsMap : list) {
            map.put(tsMap.get("name"), tsMap.get("value"));
        }
        return mapToObject(map, clazz);
    }

    /**
     * 功能描述: map集合对象转换成实例对象
     *
     * @param map   map对象
     * @param clazz 反射类
     * @return E
     */
    public static <E, T, S> E mapToObject(Map<T, S> map, Class<E> clazz) {
        E es = null;
        try {
            es = clazz.newInstance();
        } catch (Exception e) {
            logger.error("反射实例化报错：" + e.getMessage());
        }
        // Matched entries are removed from the caller's map, so only unmatched keys reach the
        // superclass pass below.
        Iterator<Map.Entry<T, S>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<T, S> entry = iterator.next();
            try {
                // getDeclaredField searches only clazz itself; an inherited name throws
                // NoSuchFieldException, is logged, and stays in the map.
                Field field = clazz.getDeclaredField(entry.getKey().toString());
                field.setAccessible(true);
                field.set(es, entry.getValue());
                iterator.remove();
            } catch (Exception e) {
                logger.warn("设置属性（" + entry.getKey() + "）报错：" + e.getMessage());
                continue;
            }
        }
        // The superclass pass is skipped when the direct superclass declares no fields, even if a
        // higher ancestor does.
        Class<? super E> Superclass = clazz.getSuperclass();
        if (Superclass.getDeclaredFields().length == 0) {
            //父类没有属性,结束查询
        } else {
            //有父类属性，递归查询
            setObjValSupper(clazz.getSuperclass(), es, map);
        }
        return es;
    }

    /**
     * 功能描述:对象集合转map集合
     *
     * @param list 实例对象集合
     * @return java.util.List<java.util.Map < java.lang.Object, java.lang.Object>>
     */
    public static <T> List<Map<Object, Object>> objectListToMapList(List<T> list) {
        List<Map<Object, Object>> mapList = new ArrayList<>(10);
        for (T t : list) {
            mapList.add(getObjMap(t));
        }
        return mapList;
    }

    /**
     * 获取子类对象的属性值
     *
     * @param fields
     * @param src
     * @param srcMap
     */
    private static void getObjMapSon(Field[] fields, Object src, HashMap<Object, Object> srcMap) {
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object value = field.get(src);
                // Null values are left out, so a later setObjVal never overwrites a target field
                // with null.
                if (null != value) {
                    srcMap.put(field.getName(), value);
                }
            } catch (Exception e) {
                logger.error("方法未找到:" + e.getMessage());
            }
        }
    }

    /**
     * 获取父类对象的属性值
     *
     * @param superclass
     * @param src
     * @param srcMap
     * @return
     */
    private static int getObjMapSupper(Class superclass, Object src, HashMap<Object, Object> srcMap) {
        // Recursion ends at the first ancestor with no declared fields; Object has none, so the
        // walk ends there at the latest. The return value is always 0.
        if (superclass.getDeclaredFields().length == 0) {
            return 0;
        }
        Field[] fs = superclass.getDeclaredFields();
        //获取父类属性值，放入map
        getObjMapSon(fs, src, srcMap);
        superclass = superclass.getSuperclass();
        if (superclass.getDeclaredFields().length == 0) {
            return 0;
        } else {
            //递归获取父类属性中的值
            getObjMapSupper(superclass, src, srcMap);
        }
        return 0;
    }

    /**
     * Fills the given instance in place and returns that same object.
     */
    private static Object setObjVal(Object target, Map<Object, Object> srcMap) {
        Class targetClz = target.getClass();
        //获取目标类的属性
        Field[] tarField = targetClz.getDeclaredFields();
        //赋值给目标的数据
        setObjValSon(tarField, target, srcMap);
        //获取父类
        Class superclass = targetClz.getSuperclass();
        //递归赋值给父类中的数据
        setObjValSupper(superclass, target, srcMap);
        return target;
    }

    /**
     * 设置属性值:从srcMap取值赋给目标对象
     *
     * @param fields  目标属性
     * @param target  目标对象
     * @param srcMap  源map
     * @param <T>
     * @param <S>
     */
    private static <T, S> void setObjValSon(Field[] fields, Object target, Map<T, S> srcMap) {
        // Declared outside the try so the catch can report which field failed.
        String fieldName = "";
        for (Field field : fields) {
            try {
                //获取目标类的属性名
                fieldName = field.getName();
                //获取源map中的值
                Object value = srcMap.get(fieldName);
                if (value != null) {
                    field.setAccessible(true);
                    // Throws when the value's type is not assignable, e.g. an Integer into a
                    // String field; the catch logs it and the loop continues.
                    field.set(target, value);
                }
            } catch (Exception e) {
                // serialVersionUID always arrives from getObjMap and, being static final, cannot
                // be set, so its expected failure is not logged.
                if (!"serialVersionUID".equals(fieldName)) {
                    logger.warn("copy对象:" + fieldName + "属性有未赋上值的属性");
                }
            }
        }
    }

    /**
     * 设置属性值:从srcMap取值赋给父类属性
     *
     * @param superclass 父类
     * @param target     目标对象
     * @param srcMap     源map
     * @param <T>
     * @param <S>
     */
    private static <T, S> int setObjValSupper(Class superclass, Object target, Map<T, S> srcMap) {
        // Same stopping rule as getObjMapSupper, applied to writing.
        if (superclass.getDeclaredFields().length == 0) {
            return 0;
        }
        Field[] fs = superclass.getDeclaredFields();
        //将map中的值赋给父类属性
        setObjValSon(fs, target, srcMap);
        //获取父类的父类
        superclass = superclass.getSuperclass();
        if (superclass.getDeclaredFields().length == 0) {
            return 0;
        } else {
            //递归赋值给父类中的属性
            setObjValSupper(superclass, target, srcMap);
        }
        return 0;
    }

    /**
     * 复制属性，转化为目标对象
     *
     * @param source
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T convert(Object source, Class<T> clazz) {
        // Spring's copyProperties matches readable and writable properties by name and assignable
        // type. Unlike copy, any failure here becomes a RuntimeException rather than a null
        // result.
        try {
            T target = clazz.newInstance();
            BeanUtils.copyProperties(source, target);
            return target;
        } catch (Exception e) {
            log.error("对象转换异常:{}", e);
            throw new RuntimeException("对象转换异常");
        }
    }

}
