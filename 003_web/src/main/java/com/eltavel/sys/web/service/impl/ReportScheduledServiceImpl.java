/*
 * Runs three scheduled statistics jobs that insert report rows through ReportScheduledMapper. Each
 * job first compares schedule.server-ip with this host's address and only logs and returns when
 * they differ. Otherwise it builds a SysReportCountDto from a date string produced by
 * DateUtils.getMoveDays and logs how many rows the mapper inserted. getLocalhostIp is shared by
 * all three jobs and turns any address lookup failure into a BusinessException.
 */
package com.eltavel.sys.web.service.impl;

import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.data.repository.ReportScheduledMapper;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.web.service.ReportScheduledService;

import java.net.InetAddress;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReportScheduledServiceImpl implements ReportScheduledService {

    /**
     * 执行定时任务的服务器地址
     */
    @Value("${schedule.server-ip}")
    private String scheduleServerIp;
    private static final Logger log = LoggerFactory.getLogger(ReportScheduledServiceImpl.class);
    @Resource
    private ReportScheduledMapper reportScheduledMapper;
    @Autowired
    private SysParamMapper sysParamMapper;

    @Override
    public void outPatientGiveDrugDetailScheduled() {
        // Only the host whose local address equals schedule.server-ip runs the job, so several deployed
        // instances do not insert the same day twice; every other host logs and returns.
        if(!scheduleServerIp.equals(getLocalhostIp())) {
            log.info("当前服务器ip不是{}，不予执行自动任务", scheduleServerIp);
            return;
        }
        SysReportCountDto dto = new SysReportCountDto();
        // The one moved-date string is used as both start and end time, so this insert covers a
        // single date window.
        String moveDays = DateUtils.getMoveDays(new Date(), 1, -1);
        dto.setStartTime(moveDays);
        dto.setEndTime(moveDays);
        // The mapper returns the number of inserted rows, which is only logged and never checked.
        int insert = reportScheduledMapper.outPatientGiveDrugDetailScheduled(dto);
        log.info("{}自动任务插入数据，数量：{}条", DateUtils.dateFormat(new Date(),"yyyy-MM-dd hh:mm:ss"), insert);
    }

    @Override
    public void outPrescriptionScheduled() {
        if(!scheduleServerIp.equals(getLocalhostIp())) {
            log.info("当前服务器ip不是{}，不予执行自动任务", scheduleServerIp);
            return;
        }
        SysReportCountDto dto = new SysReportCountDto();
        // This job builds the same single-date window as the one above, differing only in the
        // mapper statement it runs.
        String moveDays = DateUtils.getMoveDays(new Date(), 1, -1);
        dto.setStartTime(moveDays);
        dto.setEndTime(moveDays);
        int insert = reportScheduledMapper.outPrescriptionScheduled(dto);
        log.info("{}自动任务插入数据，数量：{}条", DateUtils.dateFormat(new Date(),"yyyy-MM-dd hh:mm:ss"), insert);
    }

    @Override
    public void staticQcQmScheduled() {
        if(!scheduleServerIp.equals(getLocalhostIp())) {
            log.info("当前服务器ip不是{}，不予执行自动任务", scheduleServerIp);
            return;
        }
        SysReportCountDto dto = new SysReportCountDto();
        // Only the start time is set for this job, so the end time keeps whatever a new dto holds,
        // and the count below is logged at debug rather than info.
        dto.setStartTime(DateUtils.getMoveDays(new Date(), 1, -1));
        int insert = reportScheduledMapper.staticQcQmScheduled(dto);
        log.debug("{}自动任务插入数据，数量：{}条", DateUtils.dateFormat(new Date(),"yyyy-MM-dd hh:mm:ss"), insert);
    }

    /**
     * Resolves the local host name to a single address, and the host check compares against that
     * address exactly, so schedule.server-ip must be written in the same form.
     */
    private String getLocalhostIp() {
        try{
            return InetAddress.getLocalHost().getHostAddress();
        }catch (Exception e){
            // A lookup failure becomes a BusinessException carrying the original message, which
            // ends the calling job before any insert runs.
            throw new BusinessException("自动任务获取本地ip异常" + e.getMessage());
        }
    }
}
