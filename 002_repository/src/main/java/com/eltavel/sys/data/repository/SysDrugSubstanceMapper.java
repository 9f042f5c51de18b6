/*
 * MyBatis-Plus mapper for independent drug stock. It offers a paged summary and its unpaged
 * export, plus a paged detail query and a single-row total for the same detail filter. The detail
 * and total calls take the same dto, so together they give the rows and their aggregate.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.SysDrugSubstanceDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugSubstanceEntity;
import com.eltavel.sys.api.vo.drug.ExportDrugSubstance;
import com.eltavel.sys.api.vo.drug.SysDrugSubstanceVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
* 独立库药品库存(SysDrugSubstance)表数据库访问层
*/
public interface SysDrugSubstanceMapper extends BaseMapper<SysDrugSubstanceEntity> {

    /**
     * 分页查询
     */
    IPage<SysDrugSubstanceVo> pageSummary(Page<SysDrugSubstanceEntity> page, @Param("dto") SysDrugSubstanceDto dto);
    List<ExportDrugSubstance> exportDrugSubstance(SysDrugSubstanceDto dto);

    /**
     * Both arguments are named, so the detail statement reads fields through the dto prefix.
     */
    IPage<SysDrugSubstanceEntity> pageDetail(@Param("page") Page<SysDrugSubstanceEntity> page, @Param("dto") SysDrugSubstanceDto dto);

    /**
     * The result is a single entity: null if no row matches, and MyBatis throws if the statement
     * yields more than one row.
     */
    SysDrugSubstanceEntity pageDetailTotal(@Param("dto") SysDrugSubstanceDto dto);
}
