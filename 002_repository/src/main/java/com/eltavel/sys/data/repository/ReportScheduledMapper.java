package com.eltavel.sys.data.repository;

import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;

import org.apache.ibatis.annotations.Param;

/**
 * 定时生成报表统计表
 *
 */
public interface ReportScheduledMapper {
    /**
     * 定时填充门急诊患者日志明细表
     * @return
     */
    int outPatientGiveDrugDetailScheduled(@Param(value = "dto")SysReportCountDto dto);

    /**
     * 定时生成数据门急诊处方表
     * @return
     */
    int outPrescriptionScheduled(@Param(value = "dto")SysReportCountDto dto);

    /**
     * 定时生成数据门诊质量汇总统计表
     * @return
     */
    int staticQcQmScheduled(@Param(value = "dto")SysReportCountDto dto);
}
