package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.hsUpload.HsUploadBak;

/**
 * 医保上传备份表 hs_upload_bak mapper
 */
public interface HsUploadBakMapper extends BaseMapper<HsUploadBak> {
}
