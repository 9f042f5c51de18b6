/*
 * Links drugs to classifications through a paged listing and a multi-row insert, on top of
 * BaseMapper's CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.SysDrugClassificationMiddleDto;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;
import com.eltavel.sys.api.vo.drug.SysDrugClassificationMiddleVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 药品分类关联数据Mapper
 *
 */
public interface SysDrugClassificationMiddleMapper extends BaseMapper<SysDrugClassificationMiddleEntity> {

    IPage<SysDrugClassificationMiddleVo> classPage(Page<SysDrugClassificationMiddleDto> param, @Param("dto") SysDrugClassificationMiddleDto dto, @Param("longs") List<Integer> longs);

    /**
     * Inserts the whole list through one mapped statement, which reads it as list, and returns the
     * row count.
     */
    int insertList(@Param("list") List<SysDrugClassificationMiddleEntity> entityList);
}
