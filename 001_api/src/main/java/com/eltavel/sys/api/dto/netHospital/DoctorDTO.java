/*
 * Carries doctor search filters together with paging. Because it extends the MyBatis-Plus Page of
 * itself, one object holds the page settings and results as well as the filter fields below, and
 * Lombok's @Data generates their accessors.
 */
package com.eltavel.sys.api.dto.netHospital;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DoctorDTO extends Page<DoctorDTO> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, like every filter here, so it stays null when the caller leaves it unset.
     */
    private Integer tenantId;
    // 医生姓名
    private String doctorName;
    // 科室id
    private Integer departmentId;
    // 排班日期
    private Date scheduleDate;
    // 排序规则
    private String orderDesc;
    // 经度
    private String longitude;
    // 纬度
    private String latitude;
    // 服务
    private String doctorService;
    // 医生职务
    private String doctorTitle;
    // 医院等级
    private String hospitalGrade;
    // 医生线上状态
    private String doctorOnline;
    private String source;
}
