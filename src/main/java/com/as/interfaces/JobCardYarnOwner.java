package com.as.interfaces;

/** What the job card yarn window belongs to. */
public interface JobCardYarnOwner {
}
