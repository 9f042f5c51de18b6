/*
 * Pages doctor ratings and adds new ones, with each statement reading its RatingDTO as dto.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.netHospital.RatingDTO;
import com.eltavel.sys.api.model.netHospital.SysDoctorUserRatingEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 医生评级
 */
public interface SysDoctorUserRatingMapper extends BaseMapper<SysDoctorUserRatingEntity> {

    /**
     * Returns the filled Page of ratings that match dto.
     */
    IPage<SysDoctorUserRatingEntity> pageList(@Param("page") Page<SysDoctorUserRatingEntity> page,
                                              @Param("dto") RatingDTO dto);

    /**
     * Inserts a rating from the dto fields and returns the affected-row count.
     */
    int addRating(@Param("dto") RatingDTO dto);

}
