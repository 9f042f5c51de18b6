/*
 * Lists a drug record's upload states, each pairing a Chinese description with an integer value,
 * with two static lookups from a stored value back to its description or constant.
 */
package com.eltavel.sys.api.enums;

public enum HsDrugUploadStatusEnum {

    NOT("未上传",0),
    SUCC("上传成功",1),
    FAIL("上传失败",2),
    REVOKE("撤销",3);
    /**
     * 状态描述
     * */
    private String desc;

    /**
     * 状态值
     * */
    private Integer value;

    HsDrugUploadStatusEnum(String desc, Integer value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Static overload of the getter: null or negative input returns null at once; otherwise the
     * matching constant supplies its text, so 2 gives FAIL's description and 4 gives null.
     */
    public static String getDesc(Integer value){
        if(value == null || value < 0){
            return null;
        }
        for (HsDrugUploadStatusEnum uploadStatusEnum:HsDrugUploadStatusEnum.values()){
            if(value.equals(uploadStatusEnum.getValue())){
                return uploadStatusEnum.getDesc();
            }

        }
        return null;
    }

    /**
     * Same guard and scan as getDesc(Integer), returning the constant itself.
     */
    public static HsDrugUploadStatusEnum getEnum(Integer value){
        if(value == null || value < 0){
            return null;
        }
        for (HsDrugUploadStatusEnum uploadStatusEnum:HsDrugUploadStatusEnum.values()){
            if(value.equals(uploadStatusEnum.getValue())){
                return uploadStatusEnum;
            }

        }
        return null;
    }

}
