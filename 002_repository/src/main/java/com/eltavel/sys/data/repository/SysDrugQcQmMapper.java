/*
 * MyBatis-Plus mapper for drug QcQm summaries. It serves a paged in/out summary, lookups of a
 * drug's rows for yesterday and today within a tenant, an update for today, and an unpaged export.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysQcQmDto;
import com.eltavel.sys.api.dto.drug.SysDrugQcQmDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugQcQmEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugQcQm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
* (SysDrugQcQm)表数据库访问层
*/
public interface SysDrugQcQmMapper extends BaseMapper<SysDrugQcQmEntity> {

    /**
     * 分页查询
     */
    IPage<SysDrugQcQmEntity> pageInOutSummary(@Param("page") Page<SysDrugQcQmEntity> page, @Param("dto") SysDrugQcQmDto dto);

    /**
     * For a single-object result, MyBatis returns null when no row matches and throws when more
     * than one row comes back.
     */
    SysDrugQcQmEntity queryYesterDay(@Param("drugId") String drugId, @Param("tenantId") Integer tenantId);

    /**
     * The DTO is unannotated, so its properties are referenced directly, and the void return
     * discards the update count.
     */
    void updateToday(SysQcQmDto sysQcQmDto);

    /**
     * This follows the same single-row rule as queryYesterDay: null if absent, and an exception on
     * duplicates.
     */
    SysDrugQcQmEntity queryToday(@Param("drugId") String drugId, @Param("tenantId") Integer tenantId);

    List<ExportDrugQcQm> exportInOutSummary(SysDrugQcQmDto sysDrugQcQmDto);
}
