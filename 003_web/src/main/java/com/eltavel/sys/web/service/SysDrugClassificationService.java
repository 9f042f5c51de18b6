/*
 * Drug classification service contract on MyBatis-Plus IService. It adds bulk removal by Long ids,
 * tree queries and a paged query over middle records.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.SysDrugClassificationMiddleDto;
import com.eltavel.sys.api.model.drug.SysDrugClassificationEntity;
import com.eltavel.sys.api.vo.drug.SysDrugClassificationMiddleVo;
import com.eltavel.sys.api.vo.drug.SysDrugClassificationVo;

import java.util.List;

public interface SysDrugClassificationService extends IService<SysDrugClassificationEntity> {
    Boolean removes(Long[] ids);

    /**
     * Returns view objects for a tree, with the entity passed in as the criteria.
     */
    List<SysDrugClassificationVo> queryTree(SysDrugClassificationEntity sysDrugClassification);

    /**
     * Takes a hospital id and returns Integer values, not view objects.
     */
    List<Integer> querySqlTree(Integer hospitalId);

    /**
     * The Page is typed to the middle dto, while the result holds middle view objects.
     */
    IPage<SysDrugClassificationMiddleVo> classPage(Page<SysDrugClassificationMiddleDto> page, SysDrugClassificationMiddleDto sysDrugClassification);
}
