/*
 * Carries one doctor rating; by extending MyBatis-Plus Page of itself, the same object can also
 * hold paging settings and a page of RatingDTO records.
 */
package com.eltavel.sys.api.dto.netHospital;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import lombok.Data;

import java.io.Serializable;

/**
 * 管理员网上信息查询结果集合
 */
@Data
public class RatingDTO extends Page<RatingDTO> implements Serializable {

    private static final long serialVersionUID = 1L;

    /*评价id*/
    private Integer id;

    /*'医生编号'*/
    private Integer doctorId;

    /*医生标签*/
    private String doctorTag;

    /*评价人名称*/
    private String userName;

    /*分数*/
    private double userRating;

    /*评价*/
    private String userRemark;

    /*评价时间*/
    private String userDate;

    /*门诊号*/
    private String outpatientNo;
}
