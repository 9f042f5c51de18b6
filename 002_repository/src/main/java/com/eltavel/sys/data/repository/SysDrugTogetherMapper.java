/*
 * MyBatis-Plus mapper for drug together records. It adds one paged query to the inherited CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.SysDrugTogetherDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugTogetherEntity;

import org.apache.ibatis.annotations.Param;

/**
* (SysDrugTogether)表数据库访问层
*/
public interface SysDrugTogetherMapper extends BaseMapper<SysDrugTogetherEntity> {

    /**
     * The Page is typed with the dto class but the result is a page of entities. Generics are
     * erased at runtime, so the rows returned follow the statement's result mapping, not the
     * Page's type argument.
     */
    IPage<SysDrugTogetherEntity> pageTogether(@Param("page") Page<SysDrugTogetherDto> page, @Param("dto") SysDrugTogetherDto dto);
}
