/*
 * MyBatis-Plus mapper for drug storage entries. It offers a paged search by dto and a delete by
 * integer ids returning a row count, on top of the inherited CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugStorageEntity;
import com.eltavel.sys.api.vo.drug.SysDrugStorageVo;

import org.apache.ibatis.annotations.Param;

/**
 * (SysDrugStorage)表数据库访问层
 */
public interface SysDrugStorageMapper extends BaseMapper<SysDrugStorageEntity> {

    /**
     * The Page is unannotated and found by type for paging; the filter is reached through the dto
     * prefix.
     */
    IPage<SysDrugStorageVo> sysDrugStorageSelect(Page page, @Param("dto") SysDrugStorageDto dto);

    /**
     * The ids are Integer here, unlike the String id arrays used by the pharmacy mappers. They are
     * bound under the default array name.
     */
    int sysDrugStorageDelete(Integer[] ids);
}
