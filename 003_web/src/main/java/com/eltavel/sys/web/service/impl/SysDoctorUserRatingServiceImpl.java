/*
 * Serves doctor ratings by passing page requests and new ratings straight to
 * SysDoctorUserRatingMapper, with no checks or changes of its own.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.netHospital.RatingDTO;
import com.eltavel.sys.api.model.netHospital.SysDoctorUserRatingEntity;
import com.eltavel.sys.data.repository.SysDoctorUserRatingMapper;
import com.eltavel.sys.web.service.SysDoctorUserRatingService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysDoctorUserRatingServiceImpl extends ServiceImpl<SysDoctorUserRatingMapper, SysDoctorUserRatingEntity> implements SysDoctorUserRatingService {
    @Resource
    private SysDoctorUserRatingMapper sysDoctorUserRatingMapper;

    @Override
    public IPage<SysDoctorUserRatingEntity> pageList(Page<SysDoctorUserRatingEntity> page, RatingDTO dto) {
        // Paging and filtering by RatingDTO happen inside the mapper's custom query.
        return sysDoctorUserRatingMapper.pageList(page,dto);
    }

    @Override
    public int addRating(RatingDTO dto) {
        // Returns the mapper's int result unchanged.
        return sysDoctorUserRatingMapper.addRating(dto);
    }
}
