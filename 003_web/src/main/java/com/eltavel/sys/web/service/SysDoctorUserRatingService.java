/*
 * Rating service contract over MyBatis-Plus IService. It offers a paged rating list and an add
 * operation, both driven by RatingDTO.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.netHospital.RatingDTO;
import com.eltavel.sys.api.model.netHospital.SysDoctorUserRatingEntity;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface SysDoctorUserRatingService extends IService<SysDoctorUserRatingEntity> {

    IPage<SysDoctorUserRatingEntity> pageList(Page<SysDoctorUserRatingEntity> page, RatingDTO dto);

    /**
     * Returns an int result rather than void.
     */
    int addRating(RatingDTO dto);
}
