package service

/** The link service that app start-up registers with LinkUrlManagerServiceLocator; links open only once one is registered. */
interface LinkUrlManagerService
