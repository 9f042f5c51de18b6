/*
 * Carries one follow relation: userId follows the target whose kind is in followType and whose id
 * is in followId. Lombok @Data generates accessors, and its equals and hashCode ignore inherited
 * BaseEntity fields.
 */
package com.eltavel.sys.api.model.netHospital;

import com.eltavel.sys.api.model.base.BaseEntity;
import lombok.Data;

import java.io.Serializable;

/**c_用户关注
 */
@Data
public class GytUserFollowEntity extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private Integer userId;

    /**
     * 关注类型 doctor_tag标签,users用户，disease疾病，doctor医生,hospital 机构
     */
    private String followType;

    /**
     * 被关注的类别ID
     */
    private Integer followId;

    /**
     * 被关注的标签名，使用方便
     */
    private String followName;

}
