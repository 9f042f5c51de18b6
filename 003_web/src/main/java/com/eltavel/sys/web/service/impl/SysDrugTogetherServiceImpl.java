/*
 * Pages drug-together data: pageTogether passes the page and filter DTO to the mapper's custom
 * pageTogether query and returns its page of entities unchanged. The page is typed on
 * SysDrugTogetherDto even though the records it returns are SysDrugTogetherEntity.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.SysDrugTogetherDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugTogetherEntity;
import com.eltavel.sys.data.repository.SysDrugTogetherMapper;
import com.eltavel.sys.web.service.SysDrugTogetherService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SysDrugTogetherServiceImpl extends ServiceImpl<SysDrugTogetherMapper, SysDrugTogetherEntity> implements SysDrugTogetherService {


    @Override
    public IPage<SysDrugTogetherEntity> pageTogether(Page<SysDrugTogetherDto> page, SysDrugTogetherDto dto) {
        return baseMapper.pageTogether(page,dto);
    }
}
