/*
 * Extends IService for SysDrugTogetherEntity with one paged query.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.drug.SysDrugTogetherDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugTogetherEntity;

/**
 * The Page argument is typed with SysDrugTogetherDto, while the returned IPage holds
 * SysDrugTogetherEntity records, so the two generic types differ.
 */
public interface SysDrugTogetherService extends IService<SysDrugTogetherEntity> {

    /**
     * 盘点走动
     * @param page
     * @param togetherDto
     * @return
     */
    IPage<SysDrugTogetherEntity> pageTogether(Page<SysDrugTogetherDto> page, SysDrugTogetherDto togetherDto);
}
