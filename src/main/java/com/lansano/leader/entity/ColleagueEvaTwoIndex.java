package com.lansano.leader.entity;

/**
 * Reply type of LeaderService.getColleagueEvaTwoIndex, which no screen calls.
 */
public class ColleagueEvaTwoIndex {
}
